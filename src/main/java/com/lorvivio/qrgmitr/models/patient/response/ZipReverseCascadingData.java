/*
 * Gson model for a reverse location lookup: the areas for one location plus its city, state and
 * country names and ids, all read-only through getters.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZipReverseCascadingData {
    @SerializedName("Areas")
    @Expose
    private List<LocationData> areas;
    /**
     * The ids are boxed Integers, so a JSON null stays null. Unboxing such a getter result into an
     * int throws NullPointerException.
     */
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("CountryId")
    @Expose
    private Integer countryId;
    @SerializedName("CountryName")
    @Expose
    private String countryName;

    public List<LocationData> getAreas() {
        return areas;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }
}
