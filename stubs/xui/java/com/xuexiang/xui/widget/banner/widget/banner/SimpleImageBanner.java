// Stand-in for the XUI library class SimpleImageBanner: shows banner images one at a time (loaded with Glide),
// moves to the next every few seconds and reports taps with the position shown.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub swaps images in one ImageView, so it has no swipe paging or page indicator, unlike the
 * XUI banner, which pages through a ViewPager.
 */
public class SimpleImageBanner extends FrameLayout {

    private static final long SCROLL_DELAY_MS = 5000;

    private final ImageView imageView;
    private final List<BannerItem> items = new ArrayList<>();
    private int position;
    private boolean scrolling;
    private BaseBanner.OnItemClickL onItemClickL;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                show((position + 1) % items.size());
            }
            postDelayed(this, SCROLL_DELAY_MS);
        }
    };

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickL != null && !items.isEmpty()) {
                    onItemClickL.onItemClick(position);
                }
            }
        });
    }

    public void setSource(List<BannerItem> source) {
        items.clear();
        if (source != null) {
            items.addAll(source);
        }
        if (items.isEmpty()) {
            position = 0;
            Glide.with(this).clear(imageView);
        } else {
            show(0);
        }
    }

    public void startScroll() {
        scrolling = true;
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, SCROLL_DELAY_MS);
    }

    public void setOnItemClickL(BaseBanner.OnItemClickL listener) {
        onItemClickL = listener;
    }

    private void show(int index) {
        position = index;
        Glide.with(this).load(items.get(index).imgUrl).into(imageView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(scrollTask);
            postDelayed(scrollTask, SCROLL_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
