package cn.ixtato.command;

/**
 * Receives the outcome of a command: the result, or null and the exception that execute threw.
 */
public interface ICallBack<T> {
	void callBack(AbstractCommand<T> command, T result, Exception ex);
}
