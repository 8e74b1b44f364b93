package app.sentinel

/** A named marker value. */
class SentinelValue(@JvmField val symbol: String)
