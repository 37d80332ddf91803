/*
 * Maps an indexed item to the file name of its image.
 */
package com.rensalix.image;

import com.rensalix.item.IndexedItem;

/** Names the image file that shows an item. */
public interface ImageNamer {
    String imageName(IndexedItem item);
}
