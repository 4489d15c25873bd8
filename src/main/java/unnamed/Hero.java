package unnamed;

final public class Hero extends SkillEffect {


    private  void updateZoro9() {
        // When timer equals cooldown, impact effects spawn once at the target. Because timer/3 is
        // integer division, a cooldown of 2 gives variant 0 and a cooldown of 6 gives variant 1.
        if (timer == cooldown) {
            setAva(1, target);
            if (target != null) {
                EffectManager.addEffectEnd((short) 19, ((timer / 3 == 0) ? 0 : 1), target.x, target.centerX - (target.width / 2), state, target);
                EffectManager.addEffectEnd((short) 93, 0, target.x, target.centerX - (target.width / 2), state, target);
                if (skillMode == 2) EffectManager.addEffectEnd((short) 108, 6, target.x, target.centerX - (target.width / 2), state, target);
            }
        }
        // After the cooldown, movement stops, and the effect is removed only once every particle
        // has expired, so trails finish first.
        if (timer >= cooldown) {
            if (effects.size() == 0) {
                removeEff();
            }
        } else {
            // Before the cooldown, mode 2 drops two particles 16 units either side in y each
            // frame, then the effect moves by its step.
            if (skillMode == 2) {
                Particle p = new Particle(this.x, this.y - 16);
                effects.addElement(p);
                p = new Particle(this.x, this.y + 16);
                effects.addElement(p);
            }
            this.x += stepX;
            this.y += stepY;
        }

        Particle p;
        for (int i = 0; i < effects.size(); i++) {
            // count one more frame for the particle
            (p = ((Particle) effects.elementAt(i))).hitCount++;
            // remove particle when finished
            if (p.hitCount >= 3) {
                // A particle is dropped after its third counted update. The i-- makes the loop
                // check the element that shifted into slot i.
                effects.removeElement(p);
                i--;
            }
        }

    }

    private void updateFocusTouch() {
        // Each frame the effect follows the target. Mode 1 sits 8 units less in y than mode 0, and
        // other modes keep their y.
        if (target != null) {
            x = target.x;
            if (skillMode == 0) {
                y = target.centerX - target.width / 2;
            } else if (skillMode == 1) {
                y = target.centerX - target.width / 2 - 8;
            }
        }
        if (timer >= cooldown) {
            removeEff();
        }
    }
    private byte skillMode = 0;
    private ObjectPool target;

    /** FocusTouch's create is SkillEffect's. */
    public Hero(short commandId, byte skillMode, int x, int y, byte state, ObjectPool target) {
        super(commandId, skillMode, x, y, state, target);
        this.skillMode = skillMode;
        this.target = target;
    }

    @Override
    public final void update() {
        // Other command ids only advance the timer. The timer is incremented after dispatch, so
        // each check sees this frame's value before the increment.
        switch (commandId) {
            case 178 -> updateZoro9();
            case 179 -> updateFocusTouch();
        }
        timer++;
    }

}
