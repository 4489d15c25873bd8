package unnamed;

public final class LuffySkill1 extends Effect {
  
  /**
   * Chooses which rings also drop ground effects: only mode 1 at state 6, and only modes 11 and 12
   * at state 3, with mode 11 also at state 10.
   */
  private byte skillMode = 0;

  /** Its timer is state; the facing given goes to effectKey, which its end effects take as theirs. */
  public LuffySkill1(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner){
    this.commandId = commandId;
    this.skillMode = skillMode;
    this.x = x;
    this.y = y;
    this.effectKey = state;
    this.owner = owner;
    create_Effect();
  }

  @Override
  public final void update(){
    updateLuffy_S1_Final();
    state++;
  }
  
  private void updateLuffy_S1_Final(){ 
    // removeEff is called here, but the rest of this tick's update still runs.
    if(state >= cooldown) removeEff();
    
    Particle particle;
    
    if(state == 0){
      int degrees = 0;
      for(int i = 0; i < 8; i++){
        // Eight points 45 degrees apart, with x scaled by 45 and y by 35 before dividing by 1000,
        // so the ring is wider than it is tall.
        particle = new Particle(x + RandomSource.getcos(degrees) * 45 / 1000, y + RandomSource.getsin(degrees) * 35 / 1000);
        particles.addElement(particle);
        degrees += 45;
      }
    }
    
    int counter = 0;
    
    if(state == 3){
      int degrees = 0;
      for(int i = 0; i < 12; i++){
        Particle particle1 = new Particle(x + RandomSource.getcos(degrees) * 75 / 1000, y + RandomSource.getsin(degrees) * 45 / 1000);
        particles.addElement(particle1);
        int tile;
        // The assignment inside the condition reads the tile once, and only for modes 11 and 12; a
        // point goes on the trail only when its tile type is 0 or 2.
        if((skillMode == 11 || skillMode == 12) && ((tile = Collision.instance.typeAt(particle1.x, particle1.y)) == 0 || tile == 2)){
          trail.addElement(particle1);
          Effects.addEffectEnd((short)110, 0, particle1.x, particle1.y, effectKey, owner);
        }
        degrees += 30;
      }
    }
    
    // Mode 12 skips this ring entirely.
    if(state == 6 && skillMode != 12){
      int degrees = 0;
      for(int i = 0; i < 24; i++){
        counter++;
        Particle particle1 = new Particle(x + RandomSource.getcos(degrees) * 85 / 1000, y + RandomSource.getsin(degrees) * 55 / 1000);
        particles.addElement(particle1);
        int tile;
        if(skillMode == 1 && ((tile = Collision.instance.typeAt(particle1.x, particle1.y)) == 0 || tile == 2)){
          trail.addElement(particle1);
          // counter counts every point, passing or not, so effect 110 falls only on valid points
          // whose index is even (2, 4, …).
          if(counter % 2 == 0) Effects.addEffectEnd((short)110, 0, particle1.x, particle1.y, effectKey, owner);
        }
        degrees += 15;
      }
    }
    
    if(state == 10 && skillMode == 11){
      int degrees = 0;
      // Steps of 11 degrees reach 341 at the 32nd point, so this ring stops a little short of a
      // full circle.
      for(int i = 0; i < 32; i++){
        counter++;
        Particle particle1 = new Particle(x + RandomSource.getcos(degrees) * 115 / 1000, y + RandomSource.getsin(degrees) * 80 / 1000);
        particles.addElement(particle1);
        int tile;
        if(skillMode == 11 && ((tile = Collision.instance.typeAt(particle1.x, particle1.y)) == 0 || tile == 2)){
          trail.addElement(particle1);
          if(counter % 2 == 0) Effects.addEffectEnd((short)110, 0, particle1.x, particle1.y, effectKey, owner);
        }
        degrees += 11;
      }
    }
    
    for(int i = 0; i < particles.size(); i++){
      particle = (Particle)particles.elementAt(i);
      particle.age++;
      // Stepping i back after removal keeps the next element from being skipped; particles live
      // three ticks.
      if(particle.age >= 3){particles.removeElement(particle);i--;}
    }
    
    // Resetting here restarts the every-other alternation for effect 63 on each tick.
    counter = 0;
    
    for(int i = 0; i < trail.size(); i++){
      particle = (Particle)trail.elementAt(i);
      particle.age++;
      // A trail point expires after eight ticks, and only the first, third, and so on expiring in
      // a tick spawn effect 63.
      if(particle.age >= 8){
        if(counter % 2 == 0) Effects.addEffectEnd((short)63, 0, particle.x, particle.y, effectKey, owner);
        counter++;
        trail.removeElement(particle);
        i--;
      }
    }
  }

  
}
