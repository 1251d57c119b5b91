package ir.dorravo.internal.utils.common.rx

import ir.dorravo.internal.log.Mlog

/**
 * Runs onNext for each value; what it throws is logged under the given tags, and the relay goes
 * on.
 */
fun <T> Relay<T>.justDo(vararg errorLogTags: String, onNext: (T) -> Unit) {
    subscribe(onNext) { e ->
        Mlog.error.withTag(*errorLogTags).message("Error in relay subscriber").withError(e).log()
    }
}
