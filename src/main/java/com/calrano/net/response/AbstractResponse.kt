/*
 * Holds a response stream that subclasses decode into type T via phase().
 */
package com.calrano.net.response

import java.io.InputStream

abstract class AbstractResponse<T>(val inputStream: InputStream) {

    abstract fun phase(): T

}
