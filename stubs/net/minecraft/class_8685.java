// Stand-in for the game's player skin: one face colour in place of the texture.
package net.minecraft;

public record class_8685(int faceColor) {
}
