/*
 * SAX handler that turns DataRow elements into a list of DataRow objects. startDocument creates
 * the list. startElement clears the text buffer on every tag and opens a new row on each DataRow
 * tag. characters collects text, and endElement copies it into the matching field or appends the
 * finished row. Parsing must begin with startDocument, since rows is null until then.
 */
package com.com.bliesign.funlike.feed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class DataRowHandler extends DefaultHandler {

    // ===========================================================
    // Fields
    // ===========================================================

    public List rows = null;
    /**
     * Row being filled. Field tags write into it, so they must sit inside a DataRow element or
     * this is null and the setter throws.
     */
    DataRow currentRow = null;
    /**
     * Text since the most recent opening tag. A parser may split one text node over several
     * characters calls, so chunks are appended rather than replaced.
     */
    StringBuilder textBuffer;

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public void startDocument() {
        this.rows = new ArrayList();
    }

    /** Gets be called on opening tags like:
     * <tag>
     * Can provide attribute(s), when xml was like:
     * <tag attribute="attributeValue">*/
    @Override
    public void startElement(String namespaceURI, String localName,String qName, Attributes atts) {
        // Reset the text buffer.
        this.textBuffer = new StringBuilder();
        // The DataRow tag is matched case-sensitively, while the field tags below ignore case, so
        // "datarow" opens no row but "STATUS" still fills status.
        if (localName.equals("DataRow")) {
            this.currentRow = new DataRow();
        }
    }

    /** Gets be called on closing tags like:
     * </tag> */
    
    @Override
    public void endElement(String namespaceURI, String localName, String qName) {
        // <DataRow>
        if (localName.equals("DataRow")) {
            this.rows.add(this.currentRow);
        
        
        
    } else if (localName.equalsIgnoreCase("status")) {
        // parseInt throws NumberFormatException on text that is not a plain integer, including
        // padded text such as " 3".
        this.currentRow.setStatus(Integer.parseInt(this.textBuffer.toString()));
    } else if (localName.equalsIgnoreCase("expiryDate")) {
        this.currentRow.setExpiryDate(this.textBuffer.toString());
    } else if (localName.equalsIgnoreCase("fanLink")) {
        this.currentRow.setFanLink(this.textBuffer.toString());
    } else if (localName.equalsIgnoreCase("qshopLink")) {
        this.currentRow.setQshopLink(this.textBuffer.toString());
    } else if (localName.equalsIgnoreCase("callDate")) {
        this.currentRow.setCallDate(this.textBuffer.toString());
    } else if (localName.equalsIgnoreCase("message")) {
        this.currentRow.setMessage(this.textBuffer.toString());
    }
    }

    /** Gets be called on the following structure:
     * <tag>characters</tag> */
   
    @Override
    public void characters(char[] ch, int start, int length) {
        String tempString = new String(ch, start, length);
            this.textBuffer.append(tempString);
    }
}
