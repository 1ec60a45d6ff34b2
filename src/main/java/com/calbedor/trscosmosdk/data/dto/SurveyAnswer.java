/*
 * Survey ID and chosen option, both strings, set through setters and serialized under the surveyId
 * and option keys; the class has no getters.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

public class SurveyAnswer {
    @SerializedName("surveyId")
    private String surveyId;
    @SerializedName("option")
    private String option;

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
