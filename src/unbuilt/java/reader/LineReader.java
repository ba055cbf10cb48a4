package reader;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * {@code LineReader} is the class which is used to read specified {@link InputStream}
 * into {@link String} by one line.
 *
 * Lines are expected to be delimited by byte \n
 */
public final class LineReader implements Closeable
{
    /**
     * Default buffer size for {@link #buffer} field
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Input stream from which we are reading
     */
    public final FileInputStream in;

    /**
     * Encoding used to convert bytes read from stream into {@link String}
     */
    public final Charset charset;

    /**
     * Buffer of read bytes
     */
    public byte[] buffer;

    /**
     * Position of next unread byte in {@link #buffer}
     */
    public int position;

    /**
     * End of the valid bytes in {@link #buffer}
     */
    public int limit;

    /**
     * Constructor of {@code LineReader}
     *
     * @param in A {@link FileInputStream} instance from which we are reading
     * @param charset A {@link Charset} instance used to convert bytes into strings
     */
    public LineReader(FileInputStream in, Charset charset)
    {
        // A null charset is rejected before any other check, so the equals call below never sees
        // null.
        if (charset == null)
            throw new NullPointerException();

        // Only the default charset is accepted; any other charset fails construction even though
        // it would be stored and used by readLine.
        if (!charset.equals(Encodings.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = in;
        this.charset = charset;
        // The buffer starts empty with position and limit both zero, so the first readLine always
        // reads from the stream.
        this.buffer = new byte[BUFFER_SIZE];
    }

    /**
     * Invalidates this {@code LineReader} and discards {@link #buffer}
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public void close() throws IOException
    {
        // Locks on the stream rather than on this reader, so close and readLine exclude each other
        // on the same monitor.
        synchronized (this.in)
        {
            // A null buffer marks the reader as closed, so a second close neither reads nor closes
            // the stream again.
            if (this.buffer != null)
            {
                this.buffer = null;
                this.in.close();
            }
        }
    }

    /**
     * Read next line from {@link #in} and return it as a {@link String}
     *
     * @return Next line
     * @throws IOException if an I/O error occurs or the reader is closed
     * @throws EOFException if there is no more lines left
     */
    public String readLine() throws IOException
    {
        // Locks on the same monitor as close, so the buffer cannot be discarded in the middle of a
        // read.
        synchronized (this.in)
        {
            // extra room for the line buffer beyond the bytes already buffered
            final int INITIAL_CAPACITY = 80;

            // After close every call fails here instead of touching the discarded buffer.
            if (this.buffer == null)
                throw new IOException("LineReader is closed");

            // If need read from stream to buffer
            if (this.position >= this.limit)
            {
                // A read that returns zero bytes leaves position and limit both zero, so the scan
                // finds nothing and the refill loop below reads again.
                final int n = this.in.read(this.buffer, 0, this.buffer.length);

                // End of stream with nothing buffered ends reading with an exception rather than
                // returning an empty or null line.
                if (n == -1)
                {
                    throw new EOFException();
                }
                else
                {
                    this.position = 0;
                    this.limit = n;
                }
            }

            // And find an end of this line, starting from current position
            for (int i = this.position; i != this.limit; ++i)
            {
                // If we found \n ...
                if (this.buffer[i] == '\n')
                {
                    // Fast path: the whole line lies inside the buffer and is decoded straight
                    // from it without copying.
                    final int start = this.position;
                    int end = i;

                    // If this line ends with \r\n, remove '\r'
                    if (i != start && this.buffer[i - 1] == '\r')
                        --end;

                    // return result string
                    final String result = new String(this.buffer, start, end - start, this.charset.name());
                    // Skips past the newline so the next call starts at the first byte of the
                    // following line.
                    this.position = i + 1;
                    return result;
                }
            }

            // line's bytes
            LineBuffer lineBuffer = new LineBuffer(this, this.limit - this.position + INITIAL_CAPACITY);

            // Slow path: each pass moves the buffered tail into lineBuffer and refills until a
            // newline arrives. Bytes already collected are lost if the stream ends first.
            while (true)
            {
                // Extract line's bytes from current buffer
                lineBuffer.write(this.buffer, this.position, this.limit - this.position);
                // Marks the buffer as empty while it is being refilled.
                this.limit = -1;

                // Read new message batch into buffer
                final int n = this.in.read(this.buffer, 0, this.buffer.length);

                // End of stream in the middle of a line throws, so a last line without a trailing
                // newline is never returned.
                if (n == -1)
                {
                    throw new EOFException();
                }
                else
                {
                    this.position = 0;
                    this.limit = n;
                }

                // Repeat the search for \n in the end of line
                for (int i = this.position; i != this.limit; ++i)
                {
                    // If we found line's end ...
                    if (this.buffer[i] == '\n')
                    {
                        // insert line's bytes into line buffer
                        if (i != this.position)
                            lineBuffer.write(this.buffer, this.position, i - this.position);

                        // return result string and exit
                        this.position = i + 1;
                        // On this path a trailing \r is not removed here, unlike the fast path;
                        // any trimming would depend on LineBuffer.toString.
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }

}
