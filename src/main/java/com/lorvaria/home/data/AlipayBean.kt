package com.lorvaria.home.data

/**
 * The user's paid membership.
 * @param surplusDay days of membership left (0: none)
 */
data class AlipayBean(val surplusDay: Int = 0)
