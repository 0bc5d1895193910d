package com.image.scanner.common

/**
 * The steps of a measurement: aim at the bottom (distance), aim at the top (height), done.
 */
enum class StepsEnum {
    DISTANCE_AFTER,
    GET_HEIGHT,
    HEIGHT_AFTER
}
