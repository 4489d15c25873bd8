package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Класс пакета - данные и команда к ним
 */
public final class Packet {
  
  /**
   * Команда пакета
   */
  public byte command;
  
  public byte flag = 0x00;
  
  /**
   * Each packet holds only one pair of streams: Packet(byte) sets the output pair, Packet(byte,
   * byte[]) the input pair, and the other stays null.
   */
  private ByteArrayOutputStream outBytes = null;
  private DataOutputStream dataOut = null;
  
  private ByteArrayInputStream inBytes = null;
  private DataInputStream dataIn = null;
  
  /**
   * Создает пустой пакет без команды и без потоков
   */
  public Packet() {}
  
  /**
   * Создает консруктор с командой, но без данных
   * @param cmd
   */
  public Packet(byte cmd) {
    // Инициализация части для выходного потока
    command = cmd;
    outBytes = new ByteArrayOutputStream();
    // DataOutputStream writes straight into outBytes, so getData sees every write without a flush.
    dataOut = new DataOutputStream(outBytes);
  }
  
  /**
   * Создает конструктор с командой и массивом байт входных данных
   * @param cmd
   */
  Packet(byte cmd, byte[] data) {
    // Инициализация части для входного потока
    command = cmd;
    inBytes = new ByteArrayInputStream(data);
    dataIn = new DataInputStream(inBytes);
  }
  
  /**
   * Получает данные, записанные в пакет
   * <p> для считывания данных нужно использовать {@link #reader()}
   */
  public final byte[] getData() {
    // Needs a packet built with Packet(byte); returns a copy of the bytes written so far.
    return outBytes.toByteArray();
  }
  
  /**
   * Получает объект для получения данных из пакета
   */
  public final DataInputStream reader() {
    // Null unless built with Packet(byte, byte[]).
    return dataIn;
  }
  
  /**
   * Получает объект для записи данных в пакет
   */
  public final DataOutputStream writer() {
    return dataOut;
  }
}
