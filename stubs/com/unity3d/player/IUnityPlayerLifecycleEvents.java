// Stand-in for the Unity player's (unity-classes.jar) lifecycle callback interface, which the player activity implements.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {

    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
