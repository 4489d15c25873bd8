/*
 * Wraps a single MIDP socket connection opened from a host and port and hands out data streams
 * over it. A failed open leaves the connection null, which close tolerates and which makes both
 * stream methods return null.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public class SocketClient {
	/**
	 * Shared by every method; null means no usable connection.
	 */
	SocketConnection connection;

	/**
	 * Leaves connection null: close does nothing and the open methods return null.
	 */
	public SocketClient() {
	}
	public SocketClient(String host, int port) {
		try
		{
			// If this throws, connection stays null; if a later option setter throws, connection
			// stays open but any remaining options are skipped.
			connection = (SocketConnection)Connector.open("socket://" + host + ":" + port);
			// A linger of zero means close does not wait for pending output.
			connection.setSocketOption (SocketConnection.LINGER, 0);
            connection.setSocketOption (SocketConnection.RCVBUF, 32768);
            connection.setSocketOption (SocketConnection.SNDBUF, 32768);
		}
		catch (IOException e)
		{
		}
	}
	// The timeout argument is not applied to the connection.
	public SocketClient(String host, int port,int timeout) {
		try
		{
			connection = (SocketConnection)Connector.open("socket://" + host + ":" + port);
			connection.setSocketOption (SocketConnection.LINGER, 0);
            connection.setSocketOption (SocketConnection.RCVBUF, 32768);
            connection.setSocketOption (SocketConnection.SNDBUF, 32768);
		}
		catch (IOException e)
		{
		}
	}
	public void close() {
		try
		{
			// The field is not cleared, so the stream methods still use the closed connection.
			if (connection != null)
				connection.close();
		}
		catch (IOException e)
		{
		}
	}
	public DataOutputStream openOutputStream() {
		try
		{
			// Callers must check for null, which covers both no connection and a failed open.
			return connection == null ? null : connection.openDataOutputStream();
		}
		catch (IOException e)
		{
			return null;
		}
	}
	public DataInputStream openInputStream() {
		try
		{
			return connection == null ? null : connection.openDataInputStream();	
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
