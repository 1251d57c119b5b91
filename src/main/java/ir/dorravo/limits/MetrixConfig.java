/*
 * Carries a ServerConfig in a final field for components that take a MetrixConfig.
 */
package ir.dorravo.limits;

import ir.dorravo.internal.ServerConfig;

public final class MetrixConfig {
    public final ServerConfig serverConfig;

    public MetrixConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }
}
