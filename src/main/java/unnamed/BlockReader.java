/*
 * Abstract reader of chunks, blocks and records that can throw IOException, with public position,
 * count and end-of-data fields shared with implementations.
 */
package unnamed;

import java.io.IOException;

public abstract class BlockReader {
   public abstract Chunk readChunk(long chunksPerBlock) throws IOException;
   public abstract Block readBlock(long blockStart, int blockSize) throws IOException;
   public abstract DataRecord readRecord(int blockIndex) throws IOException;

   public long length;
   public long offset;
   public int index;
   public int count;
   public int type;
   public boolean endReached;
}
