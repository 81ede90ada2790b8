/*
 * Tag–length–value tree: each node has a 16-bit tag, a 16-bit length, and either raw value bytes
 * or a list of child nodes. Parsing reads tag, length and value from a TlvBuffer. For tags up to
 * 0x8000 it then re-reads the value bytes as consecutive child nodes, recursively. Encoding first
 * calls encodedSize to recompute lengths bottom-up, then writes tag, length, and the children or
 * the raw bytes. findByTag searches the tree depth-first.
 */
package app.tlv;

import app.codec.TlvBuffer;

import app.error.TlvException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Generic Tagged Value
 * 通用 TLV 编解码
 * 标签--长度--值 键值编解码方式
 */
public final class TlvNode {

    public int tag;     // 标签
    /**
     * Holds the length read during parsing, or the size last computed by encodedSize.
     */
    public int length;

    /**
     * Raw list of TlvNode elements. When non-null it takes precedence over value during encoding.
     */
    public ArrayList children;

    public byte[] value;

    /**
     * Rejects tags that cannot be written as an unsigned 16-bit field.
     */
    public TlvNode(int tag) {
        if (tag < 0 || tag > 0xFFFF) {
            // short 用2 byte编码, 2^16-1 = 65535
            throw new IllegalArgumentException("Tag should be a unsigned int 16, range 0~65535");
        }
        this.tag = tag;
    }

    /**
     * Leaves tag at 0 for readFrom to fill and skips the range check.
     */
    public TlvNode() {}

    /**
     * Returns the full encoded size, including this node's 4-byte header, and stores the body size
     * in length on this node and every descendant. Example: two leaf children with 3 and 5 value
     * bytes return 7 and 9, so length becomes 16 and the result is 20.
     */
    public final int encodedSize() {
        int size;
        if (children == null) {
            size = value == null ? 0 : value.length;
        } else {
            size = 0;
            for (TlvNode child : (ArrayList<TlvNode>) children) {
                size += child.encodedSize();
            }
        }
        // The body must fit in the 16-bit length field, so a total above 65535 throws.
        if (size < 0 || size > 0xFFFF) {
            throw new IllegalArgumentException("Length should be a unsigned int 16, range 0~65535");
        }
        this.length = size;
        // Tag: two bytes, Length: two bytes, Value: size bytes.
        return size + 4;
    }

    /**
     * Consumes exactly one node at buffer.position and leaves the position at the next sibling.
     * Any failure, such as reading past the array end, is printed and rethrown as TlvException.
     */
    public final void readFrom(TlvBuffer buffer) {
        try {
            this.tag = buffer.readUInt16();
            this.length = buffer.readUInt16();
            // The raw bytes are kept even when children are parsed from them, so a parsed
            // constructed node has both value and children.
            this.value = new byte[length];
            for (int i = 0; i < length; i++) {
                value[i] = buffer.bytes[buffer.position++];
            }
            parseChildren();
        } catch (Exception e) {
            e.printStackTrace();
            throw new TlvException(e);
        }
    }

    /**
     * Reads one top-level node from the start of the array. Bytes after that node are not
     * examined.
     */
    public final void parse(byte[] bytes) {
        try {
            TlvBuffer buffer = new TlvBuffer(bytes);
            readFrom(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            throw new TlvException(e);
        }
    }

    public final void parseChildren() {
        // Tags above 0x8000 stay leaves with only raw value bytes.
        if (this.tag <= 0x8000) {
            try {
                // Since the parent is recursive we need to keep track of the index.
                TlvBuffer buffer = new TlvBuffer(value);
                // An existing list is cleared rather than replaced, so repeated parsing does not
                // duplicate children.
                if (children == null) {
                    children = new ArrayList<>();
                } else {
                    children.clear();
                }
                // Example: a 10-byte value holding a node of length 2 (6 bytes) and then a node of
                // length 0 (4 bytes) yields two children, with position ending at 10. A truncated
                // trailing node makes readFrom throw.
                while (buffer.bytes != null && buffer.position < buffer.bytes.length) {
                    TlvNode tlv = new TlvNode();
                    tlv.readFrom(buffer);
                    children.add(tlv);
                }
            } catch (Exception e) {
                throw new TlvException(e);
            }
        }
    }

    /**
     * Writes header and body at buffer.position by direct indexing, so the buffer array must
     * already have room. encodedSize runs first so that this node's and every child's length are
     * current before any header is written.
     */
    public final void writeTo(TlvBuffer buffer) {
        encodedSize();
        buffer.writeUInt16(tag);
        buffer.writeUInt16(length);
        if (children != null) {
            for (TlvNode child : (ArrayList<TlvNode>) children) {
                child.writeTo(buffer);
            }
        } else if (value != null) {
            for (byte b : value) {
                buffer.bytes[buffer.position++] = b;
            }
        }
    }

    // Encodes only the value part (children or raw bytes), without this node's own tag and length.
    public final byte[] toBytes() {
        encodedSize();
        // The array is sized to the body alone. Example: one leaf child with 3 value bytes gives
        // length 7, filled by the child's 4-byte header and its 3 bytes.
        byte[] bytes = new byte[length];
        TlvBuffer buffer = new TlvBuffer(bytes);
        encodedSize();
        if (children != null) {
            for (TlvNode child : (ArrayList<TlvNode>) children) {
                child.writeTo(buffer);
            }
        } else if (value != null) {
            for (byte b : value) {
                buffer.bytes[buffer.position++] = b;
            }
        }
        return bytes;
    }

    /**
     * Checks this node before its children and returns the first match in preorder, or null when
     * no node carries the tag.
     */
    public final TlvNode findByTag(int tag) {
        if (this.tag == tag) {
            return this;
        } else {
            if (children != null) {
                for (TlvNode child : (ArrayList<TlvNode>) children) {
                    TlvNode founded = child.findByTag(tag);
                    if (founded != null) {
                        return founded;
                    }
                }
            }
            return null;
        }
    }

    /**
     * For a parsed constructed node, the returned value still contains its children's encoded
     * bytes. Returns null when the tag is absent or the node has no value.
     */
    public final byte[] getValueByTag(int tag) {
        TlvNode founded = this.findByTag(tag);
        return founded != null ? founded.value : null;
    }

    /**
     * Uses the same four fields as equals, so equal nodes hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((children == null) ? 0 : children.hashCode());
        result = prime * result + length;
        result = prime * result + tag;
        result = prime * result + Arrays.hashCode(value);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        TlvNode other = (TlvNode) obj;
        if (children == null) {
            if (other.children != null) return false;
        } else if (!children.equals(other.children)) return false;
        if (length != other.length) return false;
        if (tag != other.tag) return false;
        return Arrays.equals(value, other.value);
    }

    @Override
    public final String toString() {
        return "TLV [tag=" + tag + ", length=" + length + ", value=" + Arrays.toString(value) + ", children="
                + children + "]";
    }

}
