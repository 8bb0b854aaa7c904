// Stand-in for emoji2's MetadataList: a FlatBuffers table over the emoji metadata of a font.
package emojimeta;

import java.nio.ByteBuffer;

public final class MetadataTable {
    public ByteBuffer buffer;
    /** Position of the table root in buffer. */
    public int position;
    public int vtableStart;
    public int vtableSize;
}
