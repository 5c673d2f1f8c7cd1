/*
 * Describes one fee option by id, name, detail description and an int chongzhi_fee, with a getter
 * and setter for each field. Because it implements Serializable, instances can be written and read
 * with Java serialization.
 */
package com.norsanix.lovewiki.model;

import java.io.Serializable;

public class VipFeeModel implements Serializable{

    private String id;
    /**
     * A whole number whose unit this class does not fix; 0 until set.
     */
    private int chongzhi_fee;
    private String name;
    private String detail_desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail_desc() {
        return detail_desc;
    }

    public void setDetail_desc(String detail_desc) {
        this.detail_desc = detail_desc;
    }

    public int getChongzhi_fee() {
        return chongzhi_fee;
    }

    public void setChongzhi_fee(int chongzhi_fee) {
        this.chongzhi_fee = chongzhi_fee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
