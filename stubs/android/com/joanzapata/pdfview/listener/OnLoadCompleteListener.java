// Stand-in for the PDF view library's load listener (the library is not served).
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {

    /** Called once the document is open, with its number of pages. */
    void loadComplete(int pages);
}
