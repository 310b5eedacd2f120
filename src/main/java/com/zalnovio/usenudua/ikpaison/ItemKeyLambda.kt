/*
 * Turns an item-based key function into an index-based one. The index must be in range.
 */
package com.zalnovio.usenudua.ikpaison

class ItemKeyLambda(private val key: Function1<Any, Any>, private val items: List<Any>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
