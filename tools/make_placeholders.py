# Writes the placeholder icons: one plain solid shape per ic_* drawable, to be replaced by real art.
import os
import struct
import zlib

SIZE = 48  # pixels; the PNGs sit in drawable/ (mdpi), so 48 dp on screen
SS = 4     # sub-samples per pixel side, for smooth edges
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "res", "drawable")

ICONS = [  # name, shape, colour
    ("ic_apartments", "square", "546E7A"),
    ("ic_automobile", "square", "3949AB"),
    ("ic_bike", "triangle", "1E88E5"),
    ("ic_camping_tent", "triangle", "689F38"),
    ("ic_cancel", "square", "FF5C5C"),
    ("ic_car", "rounded", "C62828"),
    ("ic_chemistry", "triangle", "7E57C2"),
    ("ic_chicken_leg", "circle", "FB8C00"),
    ("ic_economic", "triangle", "00A86B"),
    ("ic_economic_1", "circle", "C9A227"),
    ("ic_english", "rounded", "00897B"),
    ("ic_enterprise", "square", "6D4C41"),
    ("ic_flash", "triangle", "FFD600"),
    ("ic_food_truck", "rounded", "FFA000"),
    ("ic_hotel", "rounded", "039BE5"),
    ("ic_internet", "circle", "1976D2"),
    ("ic_like", "circle", "E53935"),
    ("ic_mansion", "diamond", "D81B60"),
    ("ic_money", "rounded", "43A047"),
    ("ic_network", "circle", "283593"),
    ("ic_networking", "diamond", "EF6C00"),
    ("ic_pizzabuild", "triangle", "F4511E"),
    ("ic_round_done", "circle", "2E9E4F"),
    ("ic_round_done_white", "circle", "FFFFFF"),
    ("ic_round_lock_24px", "rounded", "9E9E9E"),
    ("ic_safebox", "diamond", "455A64"),
    ("ic_scissors", "diamond", "00ACC1"),
    ("ic_skateboard", "circle", "009688"),
    ("ic_slot_machine", "square", "EC407A"),
    ("ic_star_edited", "diamond", "F4B400"),
    ("ic_vespa", "diamond", "8E24AA"),
]


def inside(shape, x, y):
    """x and y run from -1 to 1 over the icon; the shape fills about 80% of it."""
    r = 0.8
    if shape == "circle":
        return x * x + y * y <= r * r
    if shape == "square":
        return abs(x) <= r and abs(y) <= r
    if shape == "rounded":
        c = 0.3  # corner radius
        dx, dy = max(abs(x) - (r - c), 0), max(abs(y) - (r - c), 0)
        return abs(x) <= r and abs(y) <= r and dx * dx + dy * dy <= c * c
    if shape == "diamond":
        return abs(x) + abs(y) <= r * 1.15
    if shape == "triangle":  # pointing up
        return -r <= y <= r and abs(x) <= (y + r) / 2
    raise ValueError(shape)


def png(width, height, rows):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = b"".join(b"\x00" + bytes(row) for row in rows)  # filter type 0 on each row
    header = struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0)  # 8-bit RGBA
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header)
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def icon(shape, colour):
    red, green, blue = bytes.fromhex(colour)
    rows = []
    for py in range(SIZE):
        row = []
        for px in range(SIZE):
            hits = sum(inside(shape, ((px + (i + 0.5) / SS) / SIZE) * 2 - 1,
                              ((py + (j + 0.5) / SS) / SIZE) * 2 - 1)
                       for i in range(SS) for j in range(SS))
            row += [red, green, blue, round(255 * hits / (SS * SS))]
        rows.append(row)
    return png(SIZE, SIZE, rows)


if __name__ == "__main__":
    os.makedirs(OUT, exist_ok=True)
    for name, shape, colour in ICONS:
        with open(os.path.join(OUT, name + ".png"), "wb") as f:
            f.write(icon(shape, colour))
    print("wrote %d icons to %s" % (len(ICONS), os.path.normpath(OUT)))
