package model

/** An air-conditioner brand the app lists. */
data class BrandItem(val name: String)
