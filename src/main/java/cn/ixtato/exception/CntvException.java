package cn.ixtato.exception;

/**
 * Thrown when an answer from the server cannot be turned into its bean.
 */
public class CntvException extends Exception {

	public CntvException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
