/*
 * Declares two argument-less callbacks: one shares the game, the other shows a popup.
 */
package com.bridatix.avenger.age.of.ultron.ironmanbaby.core;

public interface ActionResolver {
    public void onShareGame();
    public void showpopup();
}
