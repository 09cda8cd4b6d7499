/*
 * Writes a deployment target as a file: the superclass holds the File, and newWriter opens it for
 * writing after creating any missing parent directories, encoding characters with the named
 * charset or the platform default.
 */
package welredex.ml.design.deploy;

import welredex.ml.design.common.StatusCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * A deployment location that is a file, written in the given encoding (the platform's when none
 * is given).
 */
public class FileLocation extends DeployLocation<File, IOException>
{
	private final String _encoding;

	public FileLocation(String path, String encoding)
	{
		super(new File(path));
		_encoding = encoding;
	}

	public String getEncoding()
	{
		return _encoding;
	}

	@Override
	protected Writer newWriter(StatusCallback callback) throws IOException
	{
		File parent = getLocation().getAbsoluteFile().getParentFile();
		if (parent != null)
			parent.mkdirs();
		// A null encoding falls back to the platform charset, while an unknown name makes
		// Charset.forName throw before the file is opened.
		Charset charset = (_encoding != null) ? Charset.forName(_encoding) : Charset.defaultCharset();
		return new OutputStreamWriter(new FileOutputStream(getLocation()), charset);
	}

	@Override
	public String toString()
	{
		return getLocation().getPath();
	}
}
