/*
 * Gson model for the same JSON keys as TaskCategoryId, as a plain data class with no Parcelable or
 * data-binding support. taskDurationInSec is an Int here and a Long there, so very large durations
 * fit only the other type.
 */
package com.velvera.focusapp.ui.home.focus.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TaskCategoryInfo(@SerializedName("categoryType")
                            var categoryType: String? = null,

                            @SerializedName("color")
                            var color: String? = null,

                            @SerializedName("createdDate")
                            var createdDate: String? = null,

                            @SerializedName("description")
                            var description: String? = null,

                            @SerializedName("expireDate")
                            var expireDate: String? = null,

                            @SerializedName("_id")
                            var id: String? = null,

                            @SerializedName("image")
                            var image: String? = null,

                            @SerializedName("saveAsTemplate")
                            var saveAsTemplate: Boolean? = null,

                            @SerializedName("taskDurationInSec")
                            var taskDurationInSec: Int? = null,

                            @SerializedName("title")
                            var title: String? = null,

                            @SerializedName("__v")
                            var v: Int? = null)
