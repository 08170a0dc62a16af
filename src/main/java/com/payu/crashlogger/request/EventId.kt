/*
 * Wraps a UUID, random by default, printed as 32 hex digits without hyphens.
 */
package com.payu.crashlogger.request

import java.util.UUID

data class EventId(val uuid: UUID = UUID.randomUUID()) {
    override fun toString(): String {
        return uuid.toString().replace("-", "")
    }

    companion object {
        val EMPTY = EventId(UUID(0L, 0L))
    }
}
