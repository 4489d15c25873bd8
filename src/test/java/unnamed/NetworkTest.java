/*
 * Tests the networking layer on real loopback sockets: Packet encoding, MessageSender, the hub's
 * read loop and its listener events, the upgrade request, an unreachable port, a full play-screen
 * load from the UpgradeServer program, and the restart of a hung attempt. Packets on the wire are
 * a command byte, an int length and that many data bytes. The hub is one shared instance, and
 * setUp fails if an earlier test left an attempt busy or ready, so each test must end with the
 * connection closed, mostly by awaiting "close".
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;

import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.Test;

import main.GameMidlet;

public class NetworkTest {
    /** Records the listener calls in order. */
    static final class Recorder implements ClientListener {
        /**
         * A Vector, since the hub's threads add events while the test reads them.
         */
        final Vector<String> events = new Vector<>();
        public void onMessage(Packet p) { events.add("message " + p.command); }
        public void onOpen() { events.add("open"); }
        public void onClose() { events.add("close"); }
        public void GlobalLogicHandlerV() {}

        void await(String event) throws Exception {
            // Polls for up to 5 s (200 x 25 ms); on failure the message lists the events seen so
            // far.
            for (int i = 0; i < 200 && !events.contains(event); i++) Thread.sleep(25);
            assertTrue(events + " lacks " + event, events.contains(event));
        }
    }

    final Recorder recorder = new Recorder();
    final MessageHub hub = MessageHub.getInstance();

    @Before
    public void setUp() {
        Emulator.start();
        assertFalse("a connection is still open", hub.attempt.busy || hub.attempt.ready);
    }

    static int freePort() throws Exception {
        // Port 0 lets the system choose a free port; the socket closes on return, so nothing
        // listens there afterwards.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Connects the program's hub to a server socket of the test; returns the server's side. */
    private Socket connectHub(ServerSocket server) throws Exception {
        // The 5 s timeout fails the test instead of hanging when the hub never connects.
        server.setSoTimeout(5000);
        hub.connect("127.0.0.1", server.getLocalPort(), recorder);
        Socket client = server.accept();
        recorder.await("open");
        return client;
    }

    @Test
    public void packetReadsBackWhatWasWritten() throws Exception {
        Packet out = new Packet((byte) 5);
        out.writer().writeShort(300);
        out.writer().writeUTF("up");
        Packet in = new Packet(out.command, out.getData());
        assertEquals(300, in.reader().readShort());
        // The second reader() call continues after the short, so reader keeps its position between
        // calls.
        assertEquals("up", in.reader().readUTF());
        assertEquals(5, in.command);
    }

    @Test
    public void messageSenderWritesThePacketOnTheSocket() throws Exception {
        // Closing the server's side on leaving the block ends the hub's read loop, which brings
        // the "close" awaited below.
        try (ServerSocket server = new ServerSocket(0); Socket client = connectHub(server)) {
            MessageSender sender = new MessageSender();
            sender.init((byte) 9);
            sender.message.writer().writeInt(42);
            sender.send();
            DataInputStream in = new DataInputStream(client.getInputStream());
            // 9 is the command, 4 the length of one int, 42 the data.
            assertEquals(9, in.readByte());
            assertEquals(4, in.readInt());
            assertEquals(42, in.readInt());
        }
        recorder.await("close");
    }

    @Test
    public void eachPacketReadGoesToTheListenerBetweenOpenAndClose() throws Exception {
        try (ServerSocket server = new ServerSocket(0); Socket client = connectHub(server)) {
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            // Two packets: command 3 with the 2 data bytes 7, 7, and command 4 with none.
            out.write(new byte[] {3, 0, 0, 0, 2, 7, 7, 4, 0, 0, 0, 0});
            out.flush();
        }
        recorder.await("close");
        assertEquals("[open, message 3, message 4, close]", recorder.events.toString());
        assertFalse(hub.attempt.ready);
    }

    @Test
    public void loadDataUpgradeWithoutAStreamAsksTheServerForData12() throws Exception {
        DataStore.upgrades = null;
        try (ServerSocket server = new ServerSocket(0); Socket client = connectHub(server)) {
            // With no stream and the hub connected, the data is requested: command 1, length 1,
            // data 12.
            SaveData.LoadDataUpgrade(null, true);
            byte[] request = new byte[6];
            new DataInputStream(client.getInputStream()).readFully(request);
            assertArrayEquals(new byte[] {1, 0, 0, 0, 1, 12}, request);
        }
        recorder.await("close");
        // The server never answers, so upgrades stays null.
        assertNull(DataStore.upgrades);
    }

    @Test
    public void anUnreachableServerEndsInOnCloseAndTheGameGoesOn() throws Exception {
        // Nothing listens on a fresh free port, so the only event is "close".
        hub.connect("127.0.0.1", freePort(), recorder);
        recorder.await("close");
        assertEquals("[close]", recorder.events.toString());
        assertFalse(hub.attempt.busy || hub.attempt.ready);
        // A tick after the failure checks that the game loop keeps running.
        GameMidlet.screen.tick();
        SocketClient refused = new SocketClient("127.0.0.1", freePort());
        refused.close();
        assertNull(refused.openInputStream());
    }

    @Test
    public void openingThePlayScreenLoadsTheUpgradesOfTheStandIn() throws Exception {
        File dir = new File("target/stubs");
        dir.mkdirs();
        // Compiling needs the JDK's compiler; a result of 0 means it compiled.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), "stubs/UpgradeServer.java"));
        int port = freePort();
        new URLClassLoader(new URL[] {dir.toURI().toURL()}).loadClass("UpgradeServer").getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {"" + port});
        // The play screen connects to the port named by this property.
        System.setProperty("server.port", "" + port);
        DataStore.upgrades = null;
        try {
            MainMenu.getInstance().commandPointer(1, 0);
            assertSame(MainCanvas.screens.playScreen, GameMidlet.screen.activeScreen);
            // Polls up to 5 s for the saved version record.
            for (int i = 0; i < 200 && SaveManager.load("VerdataUpgradeSave") == null; i++) Thread.sleep(25);
            assertArrayEquals(new byte[] {0, 7}, SaveManager.load("VerdataUpgradeSave"));
            assertEquals(7, DialogManager.dataVersion);
            assertEquals(2, DataStore.upgrades.length);
            // Records are [second byte, short, first byte]: 03 01 0064, then 05 03 012C.
            assertArrayEquals(new short[] {1, 100, 3}, DataStore.upgrades[0].records[0]);
            assertArrayEquals(new short[] {3, 300, 5}, DataStore.upgrades[1].records[0]);
        } finally {
            System.clearProperty("server.port");
            // Making the recorder the listener lets the test await the hub's close.
            hub.listener = recorder;
            hub.close();
            recorder.await("close");
            MainMenu.getInstance().openMenu();
        }
    }

    @Test
    public void aWatchRestartsOnlyItsOwnHungAttemptAndOneConnectionStaysOpen() throws Exception {
        // Backlog 1, so with the queue full a further connection hangs.
        try (ServerSocket server = new ServerSocket(0, 1)) {
            // Connecting and dropping at once leaves watch A of that finished attempt behind.
            connectHub(server).close();
            recorder.await("close");
            recorder.events.clear();
            Thread watchA = hub.watch;
            int port = server.getLocalPort();
            // Linux queues backlog + 1 connections, then drops the SYNs of the next: it hangs.
            Socket fill = new Socket("127.0.0.1", port), fill2 = new Socket("127.0.0.1", port);
            // This attempt hangs, as the two fill sockets hold the queue.
            hub.start();
            MessageHub b = hub.attempt;
            // Cleared so that each interrupted watch shows whether it restarted an attempt.
            Connector.connected = false;
            interruptedRun(watchA);
            assertFalse("A ended: its watch does nothing", Connector.connected);
            interruptedRun(hub.watch);
            assertTrue(Connector.connected);
            assertNotSame(b, hub.attempt);
            // Takes the two fill sockets off the queue, then the hung attempt and its replacement.
            server.accept();
            server.accept();
            Socket[] s = {server.accept(), server.accept()};
            recorder.await("open");
            int ended = 0;
            for (Socket c : s) {
                c.setSoTimeout(300);
                try {
                    // read gives -1 at end of stream, adding 1; a socket left open times out and
                    // adds nothing.
                    ended -= c.getInputStream().read();
                } catch (java.net.SocketTimeoutException e) {
                }
            }
            assertEquals("the replaced attempt closed its own socket", 1, ended);
            hub.close();
            // After close both sockets read end of stream.
            for (Socket c : s) assertEquals(-1, c.getInputStream().read());
            recorder.await("close");
            assertEquals("[open, close]", recorder.events.toString());
            fill.close();
            fill2.close();
        }
    }

    private static void interruptedRun(Thread t) throws Exception {
        // join waits until the watch thread has ended, so its effect is complete before the
        // checks.
        t.interrupt();
        t.join();
    }
}
