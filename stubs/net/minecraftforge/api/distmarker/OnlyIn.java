// Stand-in for Forge 47: marks a class as present on one side only.
package net.minecraftforge.api.distmarker;

/**
 * Strips nothing here; Forge removes marked code on the other side.
 */
public @interface OnlyIn {
    Dist value();
}
