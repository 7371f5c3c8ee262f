// Stand-in for Filament gltfio (renderer, not served): an instance of a loaded model, empty here.
package com.google.android.filament.gltfio;

/**
 * Empty here, unlike gltfio's FilamentInstance, which has getRoot and getAnimator.
 */
public class FilamentInstance {
}
