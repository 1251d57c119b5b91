package consent

/**
 * Where the user's consent comes from.
 */
interface ConsentSource
