// Textured quad: av_Position = vertex (x, y, z), af_Position = texture coordinate (s, t).
attribute vec4 av_Position;
attribute vec2 af_Position;
varying vec2 v_TexCoord;

void main() {
    gl_Position = av_Position;
    v_TexCoord = af_Position;
}
