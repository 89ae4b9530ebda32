/*
 * Mutable holder for one day's weather readings, with no logic of its own.
 */
package com.calrano.bluetoothsdk.data

class WeatherDay(
    var temp : Int,
    var maxTemp : Int,
    var minTemp : Int,
    var windSpeed : Int,
    var dampness : Int,
    var seeing : Int,
    var uv : Int,
    var airQuality : Int,
    var type : Int
)
