/*
 * Serializes CitationMark as a structure of four fields. serialize writes ref, key, projects and
 * firstCited in index order. deserialize accepts the indices in any order until -1, and records
 * which ones appeared in a bitmask passed to the CitationMark constructor.
 */
package unnamed;

import java.time.Instant;
import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class MarkSerializer implements StructSerializer {
	public static final MarkSerializer INSTANCE = new MarkSerializer();
	private static final TypeDescriptor descriptor;

	static {
		// Element indices follow the order added: ref 0, key 1, projects 2, firstCited 3.
		// serialize, deserialize and childSerializers all rely on these positions.
		GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.bradania.family.CitationMarks.Mark", INSTANCE, 4);
		generatedDescriptor.addElement("ref", false);
		generatedDescriptor.addElement("key", false);
		generatedDescriptor.addElement("projects", false);
		generatedDescriptor.addElement("firstCited", false);
		descriptor = generatedDescriptor;
	}

	@Override
	public final void serialize(final EncoderSink encoder, final Object value) {
		final CitationMark mark = (CitationMark)value;
		mark.getClass();
		final TypeDescriptor descriptor = getDescriptor();
		final EncoderSink structure = encoder.begin(descriptor);
		// The serializer for the projects list comes from slot 2 of CitationMark.serializers, read
		// through its lazy holder.
		final LazyValue[] serializers = CitationMark.serializers;
		structure.write(descriptor, 0, RefSerializer.INSTANCE, mark.ref);
		structure.writeString(descriptor, 1, mark.key);
		structure.write(descriptor, 2, (ValueSerializer)serializers[2].getValue(), mark.projects);
		structure.write(descriptor, 3, InstantSerializer.INSTANCE, mark.firstCited);
		structure.end(descriptor);
	}

	@Override
	public final Object deserialize(final DecoderSource decoder) {
		final TypeDescriptor descriptor = getDescriptor();
		final ElementReader reader = decoder.begin(descriptor);
		final LazyValue[] serializers = CitationMark.serializers;
		// Bits record seen fields: 1 ref, 2 key, 4 projects, 8 firstCited. Input holding only ref
		// and key ends with seen = 3.
		int seen = 0;
		CitationRef ref = null;
		String key = null;
		List projects = null;
		Instant firstCited = null;
		int more = 1;
		while (more != 0) {
			int index = reader.nextIndex(descriptor);
			if (index != -1) {
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							if (index != 3) {
								// Any index other than 0–3 and -1 aborts decoding.
								throw new UnknownFieldException(index);
							}
							// The earlier value is passed back in, so a repeated field is read
							// with the value already decoded.
							firstCited = (Instant)reader.read(descriptor, 3, InstantSerializer.INSTANCE, firstCited);
							seen |= 8;
							continue;
						}
						projects = (List)reader.read(descriptor, 2, (ValueSerializer)serializers[2].getValue(), projects);
						seen |= 4;
						continue;
					}
					key = reader.readString(descriptor, 1);
					seen |= 2;
					continue;
				}
				ref = (CitationRef)reader.read(descriptor, 0, RefSerializer.INSTANCE, ref);
				seen |= 1;
				continue;
			}
			more = 0;
		}
		reader.end(descriptor);
		return new CitationMark(seen, ref, key, projects, firstCited);
	}

	@Override
	public final ValueSerializer[] childSerializers() {
		final LazyValue[] serializers = CitationMark.serializers;
		return new ValueSerializer[]{RefSerializer.INSTANCE, TextSerializer.INSTANCE, (ValueSerializer)serializers[2].getValue(), InstantSerializer.INSTANCE};
	}

	@Override
	public final TypeDescriptor getDescriptor() {
		return MarkSerializer.descriptor;
	}
}
