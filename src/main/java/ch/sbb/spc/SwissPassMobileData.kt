package ch.sbb.spc

import com.cyletec.AlternateNames

data class SwissPassMobileData(
    @AlternateNames("lastname")
    val lastname: String,
    @AlternateNames("firstname")
    val firstname: String,
    @AlternateNames("birthday")
    val birthday: String,
    @AlternateNames("gender")
    val gender: String,
    @AlternateNames("baseCardNumber")
    val baseCardNumber: String,
    @AlternateNames("customerNumber")
    val customerNumber: String,
)
