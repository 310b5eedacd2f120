package com.zalnovio.usenudua.ikpaison

// Default per-item lambda for lazy lists: always yields no value.
object DefaultItemKey : Function1<Any, Any?> {
    /**
     * A null result sets no custom key or type, so the list falls back to its defaults.
     */
    override fun invoke(item: Any): Any? {
        return null
    }
}
