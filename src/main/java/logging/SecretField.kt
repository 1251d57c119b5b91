package logging

import java.util.concurrent.atomic.AtomicReference

/**
 * A secret the app holds by name, such as a token, which must not reach a log in clear.
 */
class SecretField(val name: String, @JvmField val value: AtomicReference<String>)
