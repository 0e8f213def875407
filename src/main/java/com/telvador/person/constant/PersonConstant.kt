/*
 * Declares an empty singleton object that holds no constants.
 */
package com.telvador.person.constant

object PersonConstant
