/*
 * Wraps an input stream so that every byte a read returns is also copied into a chain of 32 KB
 * buffers: full ones in _buffers, the partly filled one in _buffer. setSavePosition marks an end
 * point, and write later sends everything up to it with progress reports. autoSave appends
 * whatever arrived after a given offset to a file and syncs it. skip passes bytes by without
 * copying them, and bytes read again after reset are copied again.
 */
package welredex.ml.monitor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

class StreamSaver extends InputStream {
    protected byte [] _buffer;
    /**
     * Byte k of the copy is at index k % BUFFER_SIZE of _buffers.get(k / BUFFER_SIZE), or of
     * _buffer when that quotient equals the list size.
     */
    protected Vector<byte[]> _buffers;
    protected int _pos;
    InputStream _is;

    static protected int BUFFER_SIZE = 1024*32;

    protected byte [] _save_buffer;  // When we save the stream, we also keep the current buffer
    protected int _save_buffers;
    protected int _save_pos;

    StreamSaver(InputStream is) {
        _is = is;
        _buffer = new byte[BUFFER_SIZE];
        _save_buffer = _buffer;
        _buffers = new Vector<>();
        _save_buffers = 0;
        _pos = 0;
        _save_pos = 0;
    }

    public int available() throws IOException {
        return _is.available();
    }
    

    public void close() throws IOException {
        _is.close();
    }

    public void mark(int readlimit) {
        _is.mark(readlimit);
    }

    public boolean markSupported() {
        return _is.markSupported();
    }

    public int read()  throws IOException {
        int ba = _is.read();
        if (ba >= 0) {
            saveByte((byte)ba);
        }
        return ba;
    }

    public int read(byte []b)  throws IOException {
        int result = _is.read(b);
        // Only positive counts are copied, so end of stream (-1) and empty reads add nothing.
        if (result > 0) {
            saveBytes(b,0,result);
        }
        
        return result;
    }

    public int read(byte [] b, int off, int len)  throws IOException {
        int result = _is.read(b,off,len);
        if (result > 0) {
            saveBytes(b,off,result);
        }

        return result;
    }

    public void reset() throws IOException {
        _is.reset();
    }

    public long skip(long n) throws IOException {
        return _is.skip(n);
    }

    protected void saveByte(byte b) {
        _buffer[_pos] = b;
        _pos++;

        // Rolling over as soon as a buffer fills keeps _pos below BUFFER_SIZE between calls.
        if (_pos == BUFFER_SIZE) {
            // Move to the next buffer
            synchronized(this) {
                _buffers.add(_buffer);
                _buffer = new byte[BUFFER_SIZE];
                _pos = 0;
            }
        }
    }

    protected void saveBytes(byte b[], int off, int len) {
        for (int i=off;i<off+len;i++) {
            saveByte(b[i]);
        }
    }

    // Remembers the current end of the saved data for a later write
    void setSavePosition() {
        synchronized(this) {
            _save_buffers = _buffers.size();
            _save_buffer = _buffer;
            _save_pos = _pos;
        }
        return;
    }

    void write(OutputStream os, MLStatusFormatListener listener) throws IOException {
        synchronized(this) {
            // The snapshot length is a float so that progress is a fraction: two full buffers and
            // _save_pos 1000 give 66536, and the first buffer reports 32768/66536, about 0.49.
            float fsize = _save_buffers*BUFFER_SIZE+_save_pos;
            for (int i=0;i<_save_buffers;i++) {
                os.write(_buffers.get(i));
                // A false reply from setProgress cancels: statusFailed(null) is reported and the
                // rest is not written.
                if (!listener.setProgress((i+1)*BUFFER_SIZE/fsize)) {
                    listener.statusFailed(null);
                    return;
                }
            }
            os.write(_save_buffer,0,_save_pos);
            if (listener.setProgress(1.0f)) {
                os.close();
                return;
            }
        }
    }

    /**
     * start_pos is an absolute offset into the copy; the result is the new end offset, or -1 on an
     * I/O error.
     */
    synchronized int autoSave(int start_pos, FileOutputStream os) {
        try {
            int result = start_pos;
            int buffer_num = start_pos/BUFFER_SIZE;
            int buffer_pos = start_pos % BUFFER_SIZE;
            int oldpos = _pos;
            if (buffer_num == _buffers.size()) {
                // Special buffer is being written.
                if (buffer_pos == oldpos) {
                    com.sybase.util.Dbg.println("StreamSaver.autoSave: Called with nothing to write");
                    return result;
                }
                byte [] buf = _buffer;
                com.sybase.util.Dbg.wassert(oldpos > buffer_pos);
                os.write(buf,buffer_pos,oldpos-buffer_pos);
                result += oldpos-buffer_pos;
            } else {
                byte [] buf = _buffers.get(buffer_num);
                com.sybase.util.Dbg.wassert(BUFFER_SIZE > buffer_pos);
                // With two full buffers, _pos 500 and start_pos 40000, this writes 25536 bytes
                // from offset 7232 of buffer 1, then 500 from _buffer, and returns 66036.
                os.write(buf,buffer_pos,BUFFER_SIZE-buffer_pos);
                result += BUFFER_SIZE-buffer_pos;
                for (int i=buffer_num+1;i<_buffers.size();i++) {
                    os.write(_buffers.get(i),0,BUFFER_SIZE);
                    result += BUFFER_SIZE;
                }
                os.write(_buffer,0,oldpos);
                result += oldpos;
            }

            os.flush();
            // Syncing the descriptor forces the bytes to the device before the offset is returned.
            os.getFD().sync();
            return result;
        } catch (IOException e) {
            return -1;
        }
    }
}
