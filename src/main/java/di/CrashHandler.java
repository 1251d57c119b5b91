/*
 * Uncaught-exception handler that sets each SecretField registered in LogSanitizer to a mask
 * string, then logs the throwable's full stack trace after an 'onCreate: ' prefix.
 */
package di;

import logging.LogSanitizer;
import logging.Logger;
import logging.SecretField;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Logger logger = LogSanitizer.logger;
        for (SecretField secretField : LogSanitizer.secretFields) {
            secretField.value.set("*****");
        }
        logger.log("onCreate: ".concat(kotlin.ExceptionsKt.stackTraceToString(throwable)));
    }
}
