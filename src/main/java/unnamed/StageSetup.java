/*
 * Sets up one of four effects, chosen by commandId, by filling fields inherited from Effect: frame
 * sheets, position, velocity, cooldown, wait and frameAngle. The constructor stores its arguments
 * before calling create_Effect, so each setup method sees the caller's x, y, state and pool. Ids
 * 219 and 220 multiply the position by 100. Id 221 also writes to the shared pool and builds a
 * speed table sized by cooldown.
 */
package unnamed;

public final class StageSetup extends Effect {

    private byte skillMode = 0;
    private int pokeCount = 0;

    public StageSetup(short commandId, byte skillMode, int x, int y, byte state, ObjectPool pool) {
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.pool = pool;
        create_Effect();
    }

    @Override
    public final void create_Effect() {
        // Ids outside 218 to 221 match no case, so only the constructor's fields are set.
        switch (commandId) {
            case 218 -> createLOL_Tru_Tren();
            case 219 -> create_Poke_Ok();
            case 220 -> create_Poke_Fail();
            case 221 -> create_Poke_Begin();
        }
    }

    private void createLOL_Tru_Tren() {
        frameSheet = new FrameSheet(307, 4, 5, 6);
        byte count = 20;
        // The particle count drops from 20 to 10 when this check is true, and pokeCount keeps
        // whichever count was used.
        if (Levels.isLowGraOrWP_PvP()) {
            count = 10;
        }
        pokeCount = count;
        for (int i = 0; i < count; ++i) {
            Particle particle = new Particle();
            particle.velocityX = RandomUtil.random_Am_0(15);
            particle.velocityY = 10 - RandomUtil.random(40);
            particle.wait = 1 + RandomUtil.random(3);
            particle.frameAngle = -4;
            particle.cooldown = RandomUtil.random(12);
            particles.addElement(particle);
        }

    }

    private void create_Poke_Ok() {
        frameSheet = new FrameSheet(302, 16);
        frameSheetC = new FrameSheet(192, 25, 25);
        frameSheetB = new FrameSheet(303, 49, 25);
        cooldown = 40;

        x = x * 100;
        y = y * 100;

        velocityX = RandomUtil.random_Am(100, 300);
        velocityY = -RandomUtil.random(600, 700);
        wait = 50;
        // This keeps the last decimal digit of skillMode, so 23 gives 3. Java's remainder keeps
        // the sign, so -13 gives -3.
        frameAngle = skillMode % 10;

    }

    private void create_Poke_Fail() {
        frameSheet = new FrameSheet(302, 16);
        cooldown = RandomUtil.random(10, 16);

        x = x * 100;
        y = y * 100;

        velocityX = RandomUtil.random_Am(200, 500);
        velocityY = -RandomUtil.random(400, 600);
        wait = 50;
        frameAngle = skillMode % 10;
    }

    private void create_Poke_Begin() {
        frameSheet = new FrameSheet(302, 16);
        cooldown = 40;
        wait = 8;
        y = pool.width - pool.height / 2 + 6;
        frameAngle = skillMode % 10;
        pool.offsetY = 33;
        // If size is below capacity, the effect gets state 0 and timer 0 and x moves 10 left.
        // Otherwise it gets state 2 and timer 2 and x moves 10 right.
        if (pool.size < pool.capacity) {
            state = 0;
            pool.timer = 0;
            x = x - 10;
        } else {
            state = 2;
            pool.timer = 2;
            x = x + 10;
        }
        // These use x and y after the adjustments above, so moving this line earlier
        // changes both arguments.
        int dx = pool.size - x;
        int dy = pool.limit - 10 - y;
        create_Speed(dx, dy, null);
        // This keeps speeds at least one element long, so the write to speeds[0] stays in bounds.
        if (cooldown <= 0) {
            cooldown = 1;
        }

        speeds = new int[cooldown];

        speeds[0] = 3;// chảy tốc độ đầu tiên
        // speeds rise by 3 up to the middle, then fall by 3 down to 0
        int half = cooldown / 2;
        // With cooldown 6, half is 3 and the table becomes 3, 6, 9, 12, 9, 6.
        for (int i = 1; i < speeds.length; ++i) {
            if (i <= half) {
                speeds[i] = speeds[i - 1] + 3;
            } else {
                int next;
                if ((next = speeds[i - 1] - 3) < 0) {
                    next = 0;
                }
                speeds[i] = next;
            }
        }

    }

    private int[] speeds;
    private ObjectPool pool;
}
