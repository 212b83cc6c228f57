// Stand-in of the game container SDK (Leto): a screen that hosts a game container.
package com.vallavan.lib.leto.interfaces;

public interface ILetoContainerProvider {
    ILetoContainer getLetoContainer();
}
