/*
 * Finds the nextRequestWaitMillis field in a JSON object and wraps its value in an immutable
 * holder with value-based equality, hashing and text. parse skips other fields and closes the
 * reader on every exit.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Response holding how long to wait before the next request, parsed from JSON.
 */
public final class LogResponse {
  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
    JsonReader jsonReader = new JsonReader(bufferedReader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
          // The value may be a JSON string or a number. The method returns at the first match,
          // leaving later fields unread.
          return jsonReader.peek() == JsonToken.STRING
              ? new LogResponse(Long.parseLong(jsonReader.nextString()))
              : new LogResponse(jsonReader.nextLong());
        }
        // The value of an unrelated field must be consumed before the next nextName call.
        jsonReader.skipValue();
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      jsonReader.close();
    }
  }

  @Override
  public final boolean equals(Object obj) {
    return obj == this
        || (obj instanceof LogResponse
            && nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis);
  }

  @Override
  public final int hashCode() {
    long millis = nextRequestWaitMillis;
    // The high and low 32 bits are folded together, then XORed with a constant; for example, 5
    // gives 5 ^ 1000003 = 1000006.
    return (int) (millis ^ (millis >>> 32)) ^ 1000003;
  }

  @Override
  public final String toString() {
    long millis = nextRequestWaitMillis;
    StringBuilder sb = new StringBuilder(45);
    sb.append("LogResponse{nextRequestWaitMillis=");
    sb.append(millis);
    sb.append("}");
    return sb.toString();
  }
}
