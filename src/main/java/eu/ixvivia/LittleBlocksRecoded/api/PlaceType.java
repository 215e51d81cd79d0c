/*
 * Tells whether setBlock or little mode's automatic placing made a little block.
 */
package eu.ixvivia.LittleBlocksRecoded.api;

public enum PlaceType {
    COMMAND,
    LITTLE_MODE
}
