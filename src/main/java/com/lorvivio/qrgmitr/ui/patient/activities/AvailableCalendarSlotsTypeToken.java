/*
 * Captures the generic type List<AvailableCalendarSlotsModel> so that Gson can build a typed list
 * in loadCalendarAvailability.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.google.gson.reflect.TypeToken;
import com.lorvivio.qrgmitr.models.patient.AvailableCalendarSlotsModel;

import java.util.List;

public final class AvailableCalendarSlotsTypeToken extends TypeToken<List<AvailableCalendarSlotsModel>> {
}
