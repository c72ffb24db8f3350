/*
 * Plain holder for one parsed DataRow element: an int status plus five strings filled by
 * DataRowHandler. The strings start empty, so a row whose XML lacks a child keeps an empty value
 * rather than null. status stays 0 when absent.
 */
package com.com.bliesign.funlike.feed;

public class DataRow {

    /**
     * Set from the status element's text through Integer.parseInt; 0 until then.
     */
    private int status;

    private String fanLink="";
    private String qshopLink="";
    private String expiryDate="";
    private String callDate="";
    private String message="";
    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public int getStatus() {
       return status;
    }

    public void setStatus(int s) {
       status = s;
    }
    
    public void setExpiryDate(String e) {
        expiryDate = e;
    }

	public String getExpiryDate() {
        return expiryDate;
    }

    public void setFanLink(String fl) {
        fanLink = fl;
    }

    public String getFanLink() {
        return fanLink;
    }

    public void setQshopLink(String ql) {
        qshopLink = ql;
    }

    public String getQshopLink() {
        return qshopLink;
    }

 
    
    public void setCallDate(String cd) {
        callDate = cd;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setMessage(String m) {
        message = m;
    }

    public String getMessage() {
        return message;
    }

 

	

   
   
    
}
