/*
 * Draws a price as a row of digit images inside a LinearLayout. Each setPrice overload turns the
 * number into a string, adds the currency sign in front and passes the pieces to
 * converDigitToImage, which adds one ImageView per character. Only the three-argument overload
 * sets the image size. The others use whatever size is stored, which defaults to 7 by 10.
 */
package com.norsanix.lovewiki.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norneria.devtool.util.UIUtil;
import com.norsanix.lovewiki.R;

public class PriceImageView extends LinearLayout {

    /**
     * Image size before conversion by UIUtil.dip2px; 0 means the default of 7 wide and 10 high.
     * Values set by the three-argument setPrice stay in force for later calls too.
     */
    private int imageWidth;
    private int imageHeight;

    public PriceImageView(Context context) {
        super(context);
    }

    public PriceImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(float price) {
        // For example, 12.5f becomes "12.5", which is drawn as ¥, 1, 2, ., 5. The split removes the
        // '.', so its image is added between the two parts.
        String priceString = "" + price;

        converDigitToImage("¥");
        if (priceString.contains(".")) {
            // split takes a regex, so the dot is escaped. For 12.0f the parts are "12" and "0",
            // which gives the images ¥, 1, 2, ., 0.
            String[] splits = priceString.split("\\.");

            converDigitToImage(splits[0]);
            converDigitToImage(".");
            converDigitToImage(splits[1]);
        } else {
            converDigitToImage(priceString);
        }
    }

    public void setPrice(int price) {
        String priceString = "" + price;

        converDigitToImage("¥");
        converDigitToImage(priceString);
    }

    /**
     * Stores the size before drawing, so every image of this call and of later calls uses it.
     */
    public void setPrice(int price, int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;

        String priceString = "" + price;

        converDigitToImage("¥");
        converDigitToImage(priceString);
    }

    /**
     * Each call appends to the children already present, so calling setPrice again extends the row
     * rather than replacing it.
     */
    private void converDigitToImage(String digitString) {
        for (int i = 0; i < digitString.length(); i++) {
            char c = digitString.charAt(i);
            ImageView imageView = new ImageView(getContext());
            switch (c) {
                case '0':
                    imageView.setImageResource(R.drawable.digist_0);
                    break;
                case '1':
                    imageView.setImageResource(R.drawable.digist_1);
                    break;
                case '2':
                    imageView.setImageResource(R.drawable.digist_2);
                    break;
                case '3':
                    imageView.setImageResource(R.drawable.digist_3);
                    break;
                case '4':
                    imageView.setImageResource(R.drawable.digist_4);
                    break;
                case '5':
                    imageView.setImageResource(R.drawable.digist_5);
                    break;
                case '6':
                    imageView.setImageResource(R.drawable.digist_6);
                    break;
                case '7':
                    imageView.setImageResource(R.drawable.digist_7);
                    break;
                case '8':
                    imageView.setImageResource(R.drawable.digist_8);
                    break;
                case '9':
                    imageView.setImageResource(R.drawable.digist_9);
                    break;
                case '.':
                    imageView.setImageResource(R.drawable.digist_dot);
                    break;
                // Any other character that is not a digit, including "¥" and '-', gets the same
                // digist_pre image.
                default:
                    imageView.setImageResource(R.drawable.digist_pre);
                    break;
            }

            // A stored size of 0 falls back to 7 and 10 before conversion. With setPrice(price,
            // 18, 18) each image is built from 18 by 18 instead.
            int width = UIUtil.dip2px(imageWidth == 0 ? 7 : imageWidth);
            int height = UIUtil.dip2px(imageHeight == 0 ? 10 : imageHeight);
            LayoutParams params = new LayoutParams(width, height);
            addView(imageView, params);
        }
    }
}
