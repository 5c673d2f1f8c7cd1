/*
 * Adds feedback text and a tittle string to the fields inherited from SignReq.
 */
package com.norsanix.lovewiki.model.http;

public class FeedbackReq extends SignReq {

    private String feedback;

    /**
     * Starts as an empty string rather than null, so it has a value even when never set.
     */
    private String tittle = "";

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
