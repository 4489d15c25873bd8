// A stand-in for the game server, which is not part of this project. It listens on this machine,
// reads the client's packets (command byte, int length, data) and answers get_DATA 12 (command 1,
// data byte 12) with command 1, byte 12 and the upgrade data of a hex file (default
// stubs/upgrades.hex): the stream SaveData.LoadDataUpgrade reads, version short last.
// Start: java stubs/UpgradeServer.java [port, default 7777] [data file]

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;

public class UpgradeServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7777;
        String text = Files.readString(Path.of(args.length > 1 ? args[1] : "stubs/upgrades.hex"));
        byte[] upgrades = HexFormat.of().parseHex(text.replaceAll("#.*", "").replaceAll("\\s", ""));
        ServerSocket server = new ServerSocket(port);
        System.out.println("stand-in server on port " + server.getLocalPort());
        // main returns once listening; the thread accepts clients.
        new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> serve(client, upgrades)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }).start();
    }

    static void serve(Socket client, byte[] upgrades) {
        try (client) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            while (true) {
                byte command = in.readByte();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                System.out.println("packet " + command + ", " + data.length + " bytes");
                if (command == 1 && data.length == 1 && data[0] == 12) {
                    out.writeByte(1);
                    out.writeInt(1 + upgrades.length);
                    out.writeByte(12);
                    out.write(upgrades);
                    out.flush();
                }
            }
        } catch (Exception e) {
            System.out.println("client gone");
        }
    }
}
