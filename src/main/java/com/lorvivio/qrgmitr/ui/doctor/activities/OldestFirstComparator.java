/*
 * Orders uploaded documents by creation time, earliest first, parsing the creation text with the
 * same English weekday, date and 12-hour time pattern as the newest-first ordering.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.models.doctor.response.DrDetailViewUploadData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public final class OldestFirstComparator implements Comparator<DrDetailViewUploadData> {

    @Override
    public final int compare(DrDetailViewUploadData item1, DrDetailViewUploadData item2) {
        DateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a", Locale.ENGLISH);
        int compareResult = 0;
        try {
            Date date1 = sdf.parse(item1.getCreatedOn());
            Date date2 = sdf.parse(item2.getCreatedOn());

            // Natural date order puts earlier items first. An unparseable creation text is logged
            // and makes the pair compare as equal (0).
            compareResult = date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return compareResult;
    }
}
